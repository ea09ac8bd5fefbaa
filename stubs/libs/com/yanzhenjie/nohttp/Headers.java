// Stand-in for NoHttp (com.yanzhenjie.nohttp): the response headers of a request, name to values.
package com.yanzhenjie.nohttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Headers extends HashMap<String, List<String>> {

    public Headers(Map<String, List<String>> headers) {
        super(headers);
    }
}
