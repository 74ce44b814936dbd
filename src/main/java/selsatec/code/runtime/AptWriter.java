package selsatec.code.runtime;

import java.util.Map;
import java.util.TreeMap;

/**
 * The numbered text buffers a generator prints into. Index 0 is the generated file itself, each
 * other index is the text handed to that generator's $N_follow.
 */
public class AptWriter {
	final Map<Integer, StringBuilder> buffers = new TreeMap<Integer, StringBuilder>();
	StringBuilder current;

	public AptWriter() {
		setIndex(0);
	}

	public void print(Object value) {
		current.append(String.valueOf(value));
	}

	/** Switches to buffer index; coming back to an index appends to what it already holds. */
	public void setIndex(int index) {
		current = buffers.get(index);
		if (current == null) {
			current = new StringBuilder();
			buffers.put(index, current);
		}
	}

	public String toString() {
		return buffers.get(0).toString();
	}
}
