package unnamed;

// Reads a compound tag written as text, {key:value,...}: a value is a number (an int), a quoted or bare string,
// or another compound.
public class NbtParser {
	private final String text;
	private int pos;

	private NbtParser(String text) {
		this.text = text;
	}

	// {text}
	public static CompoundTag parse(Object[] args) throws LoadException {
		NbtParser parser = new NbtParser(((String) args[0]).trim());
		CompoundTag tag = parser.readCompound();
		// Text after the closing brace is refused. The input was trimmed, so spaces around it are
		// allowed.
		if (parser.pos != parser.text.length()) {
			throw new LoadException("Unexpected text after the tag at " + parser.pos);
		}
		return tag;
	}

	private CompoundTag readCompound() throws LoadException {
		this.expect('{');
		CompoundTag tag = new CompoundTag();
		// An empty {} ends at once. At the end of the text peek gives 0, and readWord then throws.
		while (this.peek() != '}') {
			String key = this.readWord();
			this.expect(':');
			if (this.peek() == '{') {
				tag.put(key, this.readCompound());
			} else if (this.peek() == '"') {
				// A quoted value stays a string even when it holds digits: "5" is a string, 5 an
				// int.
				tag.putString(key, this.readWord());
			} else {
				String value = this.readWord();
				try {
					tag.putInt(key, Integer.parseInt(value));
				} catch (NumberFormatException e) {
					// Words that are not ints, such as 1.5 or 3000000000, become strings.
					tag.putString(key, value);
				}
			}
			// A value with no comma after it ends the list. A trailing comma before } is accepted,
			// since the loop then sees '}'.
			if (this.peek() != ',') {
				break;
			}
			this.pos++;
		}
		this.expect('}');
		return tag;
	}

	private String readWord() throws LoadException {
		this.peek();
		if (this.pos < this.text.length() && this.text.charAt(this.pos) == '"') {
			// Quotes have no escapes: the first closing quote ends the word.
			int end = this.text.indexOf('"', this.pos + 1);
			if (end < 0) {
				throw new LoadException("Unclosed quote at " + this.pos);
			}
			String word = this.text.substring(this.pos + 1, end);
			this.pos = end + 1;
			return word;
		}
		int start = this.pos;
		// A bare word runs to the next :, {, } or comma; inner spaces are kept and outer ones
		// trimmed.
		while (this.pos < this.text.length() && ":,{}".indexOf(this.text.charAt(this.pos)) < 0) {
			this.pos++;
		}
		if (start == this.pos) {
			throw new LoadException("Expected a name or value at " + start);
		}
		return this.text.substring(start, this.pos).trim();
	}

	// the next character that is not a space, or 0 at the end
	private char peek() {
		// Only spaces are skipped, not tabs or newlines.
		while (this.pos < this.text.length() && this.text.charAt(this.pos) == ' ') {
			this.pos++;
		}
		return this.pos < this.text.length() ? this.text.charAt(this.pos) : 0;
	}

	private void expect(char c) throws LoadException {
		if (this.peek() != c) {
			throw new LoadException("Expected '" + c + "' at " + this.pos);
		}
		this.pos++;
	}
}
