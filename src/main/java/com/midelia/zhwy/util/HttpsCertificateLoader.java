/*
 * Opens the certificate bundled in the assets through a lazily created singleton.
 */
package com.midelia.zhwy.util;

import com.midelia.zhwy.App;

import java.io.IOException;
import java.io.InputStream;

/**
 * The server certificate the app ships in its assets, for certificate pinning.
 */
public class HttpsCertificateLoader {

    private static final String CERTIFICATE_ASSET = "https.cer";

    private static HttpsCertificateLoader instance;

    public static synchronized HttpsCertificateLoader getInstance() {
        if (instance == null) {
            instance = new HttpsCertificateLoader();
        }
        return instance;
    }

    /**
     * The certificate, or null when the app ships none.
     */
    public InputStream getSingleHttpsCertificate() {
        try {
            // Each call opens a new stream through the app-wide context; the caller owns it and
            // must close it.
            return App.sContext.getAssets().open(CERTIFICATE_ASSET);
        } catch (IOException e) {
            // A missing asset raises IOException, which becomes null.
            return null;
        }
    }
}
