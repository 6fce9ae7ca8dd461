/*
 * Holds a mutable key string and value string. Each setter takes its new value from the first
 * argument and ignores the rest, and each getter ignores its arguments.
 */
package unnamed;

public class KeyValuePair2 {
	
	private String key;
	private String value;
	
	public KeyValuePair2(String key, String value) {
		boolean flag = Flags.isFlag();
		this.key = key;
		this.value = value;
		if (Entity2.isReady()) Flags.setFlag(!flag);
	}
	
	public void setKey(Object... args) {
		this.key = (String) args[0];
	}
	
	public String getKey(Object... args) {
		return this.key;
	}
	
	public void setValue(Object... args) {
		this.value = (String) args[0];
	}
	
	public String getValue(Object... args) {
		return this.value;
	}
	
}
