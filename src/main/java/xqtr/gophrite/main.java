/*
 * Declares an empty class with no members or behaviour.
 */
package xqtr.gophrite;

public class main {
}
