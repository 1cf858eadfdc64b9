/*
 * Callbacks for an auth flow's success data, return, or error.
 */
package com.calsalio.open.lib.auth.listener;

import com.calsalio.open.lib.utils.HetException;

public interface AuthListener {
    void onSuccess(String data);

    void onReturned();

    void onError(HetException e);
}
