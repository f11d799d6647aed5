/* Stand-in for the HttpUtils2 service library module: only named as a field type. */
package xqtr.gophrite;

public class httputils2service {
}
