// Stand-in for CustomNPCs' script exception.
package noppes.npcs.api;

public class CustomNPCsException extends RuntimeException {
	public CustomNPCsException(String message, Object... args) {
		super(String.format(message, args));
	}
}
