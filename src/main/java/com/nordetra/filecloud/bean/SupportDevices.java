package com.nordetra.filecloud.bean;

/**
 * An entry of the server's supportDevices list. Nothing reads its fields.
 */
public class SupportDevices {
}
