// Stand-in for the Tencent X5 web engine's SslError: a certificate error of a page, written for this project.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    int getPrimaryError();
}
