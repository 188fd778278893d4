/*
 * Holds one string-to-string map, NETBANKINGLIST, and its LinkedHashMap type keeps insertion
 * order.
 */
package app.model;

import java.util.LinkedHashMap;

public class NetBankingList  extends BaseResponse{

    public LinkedHashMap<String,String> NETBANKINGLIST;
}
