/*
 * Computes colon-separated hex digests of the calling app's own signing certificates and caches
 * them per algorithm name. getSignatures fetches the certificates through getPackageSignatures,
 * hashes each one with getSignatureDigest, and stores the list. getSha1Fingerprint joins the SHA1
 * list with commas.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

public class SignatureUtils {
    /**
     * Keyed only by algorithm name; the package is always the one from the passed context.
     */
    public static HashMap<String,ArrayList<String>> signatureCache = new HashMap();
    public SignatureUtils() {
    }

    public static ArrayList<String> getSignatures(Context paramContext, String paramString) {
        ArrayList<String> arrayList = null;
        if (paramContext != null) {
            if (paramString == null) {
                return null;
            } else {
                String str = paramContext.getPackageName();
                if (str == null) {
                    return null;
                } else if (signatureCache.get(paramString) != null) {
                    return signatureCache.get(paramString);
                } else {
                    arrayList = new ArrayList();

                    try {
                        Signature[] localSignatures = getPackageSignatures(paramContext, str);
                        int i = 0;

                        while(true) {
                            if (i >= localSignatures.length) {
                                break;
                            }

                            // Any algorithm name other than MD5, SHA1 or SHA256 leaves the entry
                            // as the text "error!".
                            String signature = "error!";
                            if ("MD5".equals(paramString)) {
                                signature = getSignatureDigest(localSignatures[i], "MD5");
                            } else if ("SHA1".equals(paramString)) {
                                signature = getSignatureDigest(localSignatures[i], "SHA1");
                            } else if ("SHA256".equals(paramString)) {
                                signature = getSignatureDigest(localSignatures[i], "SHA256");
                            }

                            arrayList.add(signature);
                            ++i;
                        }
                    } catch (Exception e) {
                        // Exceptions, including a null certificate array, are logged, and the list
                        // built so far is still cached and returned.
                        Logger4.error(e.toString());
                    }

                    signatureCache.put(paramString, arrayList);
                    return arrayList;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Returns null after logging when the package info cannot be read.
     */
    public static Signature[] getPackageSignatures(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (Exception e) {
            Logger4.error(e.toString());
            return null;
        }
    }


    public static String getSha1Fingerprint(Context paramContext) {
        ArrayList<String> signatures = getSignatures(paramContext, "SHA1");
        StringBuilder sb = new StringBuilder();
        // Returns an empty string for a null or empty list; two entries come out as "A,B".
        if (signatures == null) {
            return sb.toString();
        } else {
            int j = signatures.size();
            if (j == 0) {
                return sb.toString();
            } else {
                int i = 0;
                while(true) {
                    if (i >= signatures.size()) {
                        break;
                    }

                    sb.append(signatures.get(i));
                    if (i < signatures.size() - 1) {
                        sb.append(",");
                    }
                    ++i;
                }

                return sb.toString();
            }
        }
    }

    public static String getSignatureDigest(Signature signature, String amethod) {
        String digestString = "error!";
        byte[] sigBytes = signature.toByteArray();

        try {
            MessageDigest localMessageDigest = MessageDigest.getInstance(amethod);
            if (localMessageDigest != null) {
                byte[] digestBytes = localMessageDigest.digest(sigBytes);
                StringBuilder hexStringBuilder = new StringBuilder();

                for(int i = 0; i < digestBytes.length; ++i) {
                    // OR-ing 256 forces three hex digits, so substring(1, 3) keeps a zero-padded
                    // pair: byte 0x0A gives "10a", then "0a", written as "0A".
                    String str = Integer.toHexString(digestBytes[i] & 255 | 256).substring(1, 3);
                    hexStringBuilder.append(str.toUpperCase());
                    hexStringBuilder.append(":");
                }

                // Drops the trailing colon, so a two-byte digest reads like "0A:FF".
                digestString = hexStringBuilder.substring(0, hexStringBuilder.length() - 1).toString();
            }
        } catch (Exception e) {
            Logger4.error(e.toString());
        }

        // Stays "error!" if the digest lookup or hashing failed.
        return digestString;
    }
}
