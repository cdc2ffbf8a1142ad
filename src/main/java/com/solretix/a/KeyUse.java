/*
 * Models a JSON Web Key "use" value. The standard values sig and enc are shared constants, and
 * of() turns any other non-blank string into a new instance. Equality and hashing compare only the
 * string.
 */
package com.solretix.a;

import j$.util.Objects;

import java.io.Serializable;
import java.text.ParseException;

public final class KeyUse implements Serializable {
    public static final KeyUse SIG = new KeyUse("sig");
    public static final KeyUse ENC = new KeyUse("enc");
    public final String value;

    /**
     * A null identifier is rejected here, so value is never null.
     */
    private KeyUse(String str) {
        if (str != null) {
            this.value = str;
            return;
        }
        throw new IllegalArgumentException("The key use identifier must not be null");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyUse)) {
            return false;
        }
        return Objects.equals(this.value, ((KeyUse) obj).value);
    }

    public final int hashCode() {
        return Objects.hash(this.value);
    }

    /**
     * A null input returns null, "sig" and "enc" return the shared constants, and a blank input
     * such as "  " throws ParseException at offset 0. Any other string, like "x", becomes a new
     * untrimmed instance.
     */
    public static KeyUse of(String str) throws ParseException {
        if (str == null) {
            return null;
        }
        if (str.equals(SIG.value)) {
            return SIG;
        }
        if (str.equals(ENC.value)) {
            return ENC;
        }
        if (!str.trim().isEmpty()) {
            return new KeyUse(str);
        }
        throw new ParseException("JWK use value must not be empty or blank", 0);
    }

    public final String toString() {
        return this.value;
    }
}
