// Stand-in for the Tencent X5 web engine's SslErrorHandler: goes on with or cancels a load after a certificate error, written for this project.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
