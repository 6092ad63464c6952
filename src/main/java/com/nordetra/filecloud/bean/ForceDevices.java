/*
 * Holds three independent lists that identify eligible devices by id, serial number or model, and
 * any of them may be null. Serializing an instance needs the concrete lists to be serializable, as
 * ArrayList is.
 */
package com.nordetra.filecloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The devices an update is offered to while it is not open to all: device ids, serial numbers and
 * model ids.
 */
public class ForceDevices implements Serializable {
    private List<String> itemIds;
    private List<String> serialNos;
    private List<String> modelIds;

    public List<String> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }

    public List<String> getSerialNos() {
        return serialNos;
    }

    public void setSerialNos(List<String> serialNos) {
        this.serialNos = serialNos;
    }

    public List<String> getModelIds() {
        return modelIds;
    }

    public void setModelIds(List<String> modelIds) {
        this.modelIds = modelIds;
    }
}
