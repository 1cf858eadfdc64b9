package com.selrorel.lib.restapi;

/**
 * Retrofit interface of the service of that name; its calls are added with their callers.
 */
public interface GsTvboxApi {
}
