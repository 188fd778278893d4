/*
 * Extends GenericResponse with a horoscope result int, a type int and a URL.
 */
package app.model;

public class HoroscopeResult extends GenericResponse {

	public int HOROSCOPERESULT;
	public int HOROSCOPETYPE;
	public String HOROSCOPEURL;

}
