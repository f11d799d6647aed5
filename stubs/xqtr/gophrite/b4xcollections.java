/* Stand-in for the B4XCollections library module: only named as a field type. */
package xqtr.gophrite;

public class b4xcollections {
}
