// Stand-in for NoHttp (com.yanzhenjie.nohttp): the HTTP method of a request.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    /**
     * Only GET here; NoHttp also has POST, PUT, DELETE and others.
     */
    GET
}
