/*
 * An eager singleton that forwards every typed call to MMKV.defaultMMKV(). The MMKV instance is
 * fetched afresh on each call rather than held in a field, so getInstance may run before MMKV is
 * initialized as long as no other method runs first.
 */
package com.nordetra.filecloud.common.tools;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * Key-value storage over MMKV's default instance. MMKV.initialize must have run first.
 */
public class MKUtils {
    private static final MKUtils INSTANCE = new MKUtils();

    private MKUtils() {
    }

    public static MKUtils getInstance() {
        return INSTANCE;
    }

    private MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    /**
     * Each encode overload uses MMKV's store for that type and returns its success flag. The
     * stored type decides the read, so a long written here must be read back with decodeLong.
     */
    public boolean encode(String key, boolean value) {
        return mmkv().encode(key, value);
    }

    public boolean encode(String key, int value) {
        return mmkv().encode(key, value);
    }

    public boolean encode(String key, long value) {
        return mmkv().encode(key, value);
    }

    public boolean encode(String key, String value) {
        return mmkv().encode(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return mmkv().encode(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return mmkv().encode(key, value);
    }

    /**
     * A missing key gives false.
     */
    public boolean decodeBoolean(String key) {
        return mmkv().decodeBool(key, false);
    }

    public boolean decodeBoolean(String key, boolean defaultValue) {
        return mmkv().decodeBool(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return mmkv().decodeInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return mmkv().decodeLong(key, defaultValue);
    }

    /**
     * A missing key gives null.
     */
    public String decodeString(String key) {
        return mmkv().decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return mmkv().decodeString(key, defaultValue);
    }

    /**
     * No default is applied here; a missing key gives whatever MMKV returns.
     */
    public Set<String> decodeStringSet(String key) {
        return mmkv().decodeStringSet(key);
    }

    public byte[] decodeByteArray(String key) {
        return mmkv().decodeBytes(key);
    }

    public void remove(String key) {
        mmkv().removeValueForKey(key);
    }
}
