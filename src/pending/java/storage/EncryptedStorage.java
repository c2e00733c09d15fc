/*
 * Keeps one encrypted string in the private SharedPreferences file odt_storage under the key odt.
 * save encrypts with StringCipher and stores a JSON array of the IV string and the ciphertext.
 * load reads that array back, Base64-decodes the first element as the IV and decrypts the second.
 * Both methods catch every Exception, report it through b_2.b as ENCRYPTION_EXCEPTION and do not
 * throw.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import com.digitalturbine.ignite.authenticator.events.c_2;
import com.digitalturbine.ignite.authenticator.events.d_2;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;

import crypto.StringCipher;
import errors.ErrorInfo;

public final class EncryptedStorage {
    @NonNull
    public final SharedPreferences prefs;
    @NonNull
    public final StringCipher cipher;

    public EncryptedStorage(@NonNull Context context) {
        prefs = context.getSharedPreferences("odt_storage", Context.MODE_PRIVATE);
        cipher = new StringCipher();
    }

    @NonNull
    public final String load() {
        final String json = prefs.getString("odt", null);
        // A missing key gives null, which TextUtils.isEmpty treats like an empty string, so
        // decryption is skipped.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray cipherInfo = new JSONArray(json);
                String iv = cipherInfo.getString(0);
                String encrypted = cipherInfo.getString(1);
                // The stored IV is text, so it is decoded back to bytes before decrypt.
                final byte[] ivBytes = Base64.decode(iv, Base64.DEFAULT);
                return cipher.decrypt(encrypted, ivBytes);
            } catch (IOException | JSONException | InvalidAlgorithmParameterException |
                     NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
                b_2.b(d_2.ENCRYPTION_EXCEPTION, ErrorInfo.create(e, c_2.FAILED_EXTRACT_ENCRYPTED_DATA));
            } catch (Exception e) {
                b_2.b(d_2.ENCRYPTION_EXCEPTION, ErrorInfo.create(e, c_2.FAILED_EXTRACT_ENCRYPTED_DATA));
            }
        }
        // An empty string stands for both no stored data and a failed read, so callers cannot tell
        // the two apart.
        return "";
    }

    public final void save(@NonNull String data) {
        try {
            Pair<String, String> cipherInfo = cipher.encrypt(data);
            // load reads the first element back as a Base64 IV, so it must stay first in the
            // array.
            String ivHash = cipherInfo.first;
            String encrypted = cipherInfo.second;
            JSONArray json = new JSONArray();
            json.put(ivHash).put(encrypted);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, replacing any earlier value.
            prefs.edit()
                    .putString("odt", json.toString())
                    .apply();
        } catch (IOException | InvalidAlgorithmParameterException | NoSuchAlgorithmException |
                 NoSuchPaddingException | InvalidKeyException e) {
            // On failure nothing is written, so the previously stored value remains.
            b_2.b(d_2.ENCRYPTION_EXCEPTION, ErrorInfo.create(e, c_2.FAILED_STORE_ENCRYPTED_DATA));
        } catch (Exception e) {
            b_2.b(d_2.ENCRYPTION_EXCEPTION, ErrorInfo.create(e, c_2.FAILED_STORE_ENCRYPTED_DATA));
        }
    }
}
