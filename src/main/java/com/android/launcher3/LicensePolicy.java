/*
 * Verifies an RSA signature with SHA-1 over the UTF-8 bytes of the data, using the X.509 public
 * key read from the asset on every call. Any failure, such as null input, a missing asset, a bad
 * key or malformed Base64, returns false instead of throwing. A verified result with remember set
 * stores the current time under "lv" through the delayed-write prefs; reset stores 0 there.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.Base64;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/** Checks license results against the publisher's public key, which ships as the asset license.der. */
final class LicensePolicy {
    final LauncherPrefs store;
    private final Context context;

    LicensePolicy(Context context, LauncherPrefs store) {
        this.context = context;
        this.store = store;
    }

    /** Whether the signature is the publisher's over the data; a verified result is remembered when asked. */
    boolean verify(String data, String signature, boolean remember) {
        if (data == null || signature == null) {
            return false;
        }
        try (InputStream in = context.getAssets().open("license.der")) {
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(in.readAllBytes()));
            Signature check = Signature.getInstance("SHA1withRSA");
            check.initVerify(publicKey);
            check.update(data.getBytes(StandardCharsets.UTF_8));
            // The signature arrives as Base64 text decoded with default flags; a decode error is
            // caught below and gives false.
            boolean valid = check.verify(Base64.decode(signature, Base64.DEFAULT));
            if (valid && remember) {
                store.putLong("lv", System.currentTimeMillis());
            }
            return valid;
        } catch (Exception e) {
            return false;
        }
    }

    void reset() {
        store.putLong("lv", 0L);
    }
}
