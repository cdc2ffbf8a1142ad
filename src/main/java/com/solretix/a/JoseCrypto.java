/*
 * Gathers independent helpers with no shared state. It creates a JCA Signature with an optional
 * provider and PSS parameters, and wraps a secret key with RSA-OAEP using SHA-1 and MGF1. It also
 * picks the first decisive answer from a list of AccessFilter checks and tests whether a
 * reflective member is accessible. An instance built from a Field only wraps it for toString.
 * AccessibleChecker.INSTANCE is chosen once, when that nested class loads.
 */
package com.solretix.a;

import j$.util.Objects;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PSSParameterSpec;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;

import com.solretix.dependencies.internal.nimbusds.jose.JOSEException;

import net.jcip.annotations.ThreadSafe;

@ThreadSafe
public final class JoseCrypto {
    public JoseCrypto() {}

    /**
     * With a null provider the default provider lookup is used. An unknown algorithm returns null
     * instead of throwing, so callers must check the result. Rejected PSS parameters are reported
     * as a JOSEException.
     */
    public static Signature getSignature(String jcaAlg, Provider jcaProvider, PSSParameterSpec pssSpec) throws JOSEException {
        try {
            Signature signature;
            if (jcaProvider != null) {
                signature = Signature.getInstance(jcaAlg, jcaProvider);
            } else {
                signature = Signature.getInstance(jcaAlg);
            }
            if (pssSpec != null) {
                try {
                    signature.setParameter(pssSpec);

                } catch (final InvalidAlgorithmParameterException e) {
                    throw new JOSEException("Invalid RSASSA-PSS salt length parameter: " + e.getMessage(), e);
                }
            }
            return signature;
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Encrypts the raw key.getEncoded() bytes under the public key with a fresh SecureRandom. OAEP
     * with SHA-1 leaves room for at most k - 42 message bytes, where k is the modulus size in
     * bytes; a 2048-bit key (256 bytes) therefore carries up to 214 bytes.
     */
    public static byte[] encryptRsaOaep(RSAPublicKey pub, SecretKey key, Provider provider) throws JOSEException {
        try {
            Cipher cipher;
            if (provider == null) {
                cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            } else {
                cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding", provider);
            }
            cipher.init(Cipher.ENCRYPT_MODE, pub, new SecureRandom());
            return cipher.doFinal(key.getEncoded());
        } catch (IllegalBlockSizeException e) {
            throw new JOSEException("RSA block size exception: The RSA key is too short, try a longer one", e);
        } catch (Exception e) {
            // Every other failure, such as an unavailable transformation or an invalid key, is
            // rethrown as a JOSEException carrying the original message and cause.
            throw new JOSEException(e.getMessage(), e);
        }
    }

    /**
     * Asks filters in list order and returns the first result that is not INDECISIVE. For example,
     * INDECISIVE then ALLOW yields ALLOW without consulting later filters. An empty list, or one
     * where every filter is indecisive, yields ALLOW.
     */
    public static AccessFilter.Result resolveConfigure(List<AccessFilter> filters, Class<?> resourceClass) {
        for (AccessFilter configuredInstance : filters) {
            final AccessFilter.Result result = configuredInstance.check(resourceClass);
            if (result != AccessFilter.Result.INDECISIVE) {
                return result;
            }
        }
        return AccessFilter.Result.ALLOW;
    }

    /**
     * Set only by the Field constructor; the no-argument constructor leaves it null, so toString
     * needs an instance built with a Field.
     */
    private Field field;

    public JoseCrypto(Field field) {
        this.field = Objects.requireNonNull(field);
    }

    public final String toString() {
        return field.toString();
    }

    public abstract static class AccessibleChecker {
        private AccessibleChecker() {}

        public abstract boolean canAccess(AccessibleObject accessibleObject, Object obj);

        public static final AccessibleChecker INSTANCE;

        static {
            // On Java 9 or later, AccessibleObject.canAccess(Object) is looked up reflectively, so
            // this class still loads on runtimes that lack the method.
            AccessibleChecker instance = null;
            if (JavaVersion.isJava9OrLater()) {
                try {
                    final Method canAccessMethod = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
                    instance = new AccessibleChecker() {
                        public final boolean canAccess(AccessibleObject accessibleObject, Object obj) {
                            try {
                                // Any reflective failure, including an exception thrown by
                                // canAccess itself, is rethrown unchecked.
                                return (Boolean) canAccessMethod.invoke(accessibleObject, obj);
                            } catch (Exception e) {
                                throw new RuntimeException("Failed invoking canAccess", e);
                            }
                        }
                    };
                } catch (NoSuchMethodException e) {
                    // canAccess is not available; the permissive checker below is used instead
                }
            }
            // Fallback for older runtimes or a failed lookup: every member is reported as
            // accessible.
            INSTANCE = instance == null ? new AccessibleChecker() {
                public final boolean canAccess(AccessibleObject accessibleObject, Object obj) {
                return true;
            }
            } : instance;
        }
    }
}
