/*
 * Carries two int ids, one for an emulator and one for an app label.
 */
package com.nordetra.filecloud.bean;

public class Params {
    private int appLabel;
    private int emulator;

    public Params() {

    }

    /**
     * Takes emulator before appLabel; the empty constructor leaves both at 0.
     */
    public Params(int emulator, int appLabel) {
        this.emulator = emulator;
        this.appLabel = appLabel;
    }

    public int getEmulator() {
        return emulator;
    }

    public void setEmulator(int emulator) {
        this.emulator = emulator;
    }

    public int getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(int appLabel) {
        this.appLabel = appLabel;
    }
}
