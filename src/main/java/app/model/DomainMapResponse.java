/*
 * Holds one insertion-ordered map, DOMAINMAP, from string keys to string values.
 */
package app.model;

import java.util.LinkedHashMap;

public class DomainMapResponse extends BaseResponse {

    public LinkedHashMap<String, String> DOMAINMAP;
}
