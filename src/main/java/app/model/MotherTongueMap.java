/*
 * Two String-to-String maps whose LinkedHashMap type keeps entries in insertion order.
 */
package app.model;

import java.util.LinkedHashMap;

public class MotherTongueMap extends BaseResponse {

	public LinkedHashMap<String, String> MOTHERTONGUETM;

	public LinkedHashMap<String, String> MOTHERTONGUE;
}
