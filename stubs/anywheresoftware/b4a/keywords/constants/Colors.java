/* Stand-in for the B4A runtime's Colors constants. */
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int White = 0xFFFFFFFF, Red = 0xFFFF0000, Green = 0xFF00FF00, Magenta = 0xFFFF00FF,
			Cyan = 0xFF00FFFF;
}
