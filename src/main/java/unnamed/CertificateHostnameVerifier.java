/*
 * Hostname verifier for TLS connections that takes the peer's first certificate, logs its subject,
 * and passes or fails the connection depending on whether HostnameChecker accepts that certificate
 * for the requested host.
 */
package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * 证书校验类
 *
 */
public class CertificateHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        try {
            // Index 0 of the peer chain is the server's own certificate. If the peer was never
            // verified, getPeerCertificates throws SSLPeerUnverifiedException, an SSLException, so
            // the method returns false.
            X509Certificate peerCertificate = (X509Certificate) session.getPeerCertificates()[0];
            NetLog.info("", "verify: certificate is : " + peerCertificate.getSubjectDN().getName());
            // The check signals a mismatch by throwing SSLException, not by returning a value, so
            // reaching the next line means the host matched.
            HostnameChecker.check(hostname, peerCertificate, true);
            return true;
        } catch (SSLException e) {
            NetLog.error("", "SSLException : " + e.getMessage());
        }
        return false;
    }
}
