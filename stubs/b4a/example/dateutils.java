/* Stand-in for the B4X DateUtils library: only named as a field type. */
package b4a.example;

public class dateutils {
}
