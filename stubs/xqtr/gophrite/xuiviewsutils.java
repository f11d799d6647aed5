/* Stand-in for the XUIViewsUtils library module: only named as a field type. */
package xqtr.gophrite;

public class xuiviewsutils {
}
