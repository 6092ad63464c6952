/*
 * Produces a six-digit code from a key built into the app, changing every 30 seconds; one static
 * method with no state kept between calls.
 */
package com.nordetra.filecloud.totp;

import com.nordetra.filecloud.BuildConfig;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Time-based one-time codes (RFC 6238): HMAC-SHA1 over the count of 30 s steps since the epoch,
 * keyed with the UTF-8 bytes of BuildConfig.TOTP_KEY, truncated to 6 digits. The server checks
 * the code the same way.
 */
public class PasscodeGenerator {
    private static final long STEP_MILLIS = 30_000L;

    public static String generateTotpNum() {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(BuildConfig.TOTP_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // Integer division, so every call within the same 30-second window yields the same
            // step and therefore the same code.
            long step = System.currentTimeMillis() / STEP_MILLIS;
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            // The low four bits of the last digest byte pick an offset from 0 to 15. The four
            // bytes at that offset, with the sign bit masked off, form a non-negative int; for
            // example, offset 10 reads bytes 10 to 13 of the 20-byte digest.
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff;
            // Modulo a million keeps the last six digits and %06d pads with zeros, so 42 becomes
            // 000042; Locale.ROOT keeps the digits ASCII.
            return String.format(Locale.ROOT, "%06d", binary % 1_000_000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
