// Minecraft stand-in.
package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import com.google.gson.*;

public class MutableComponent implements Component {
	private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();
	private final String key;
	private final Object[] args;
	MutableComponent(String key, Object... args) { this.key = key; this.args = args; }

	/**
	 * Searches the en_us.json of each dot-separated key part as a namespace, not Minecraft's
	 * loaded language.
	 */
	public String getString() {
		for (String namespace : key.split("\\.")) {
			Object text = LANGUAGES.computeIfAbsent(namespace, MutableComponent::load).get(key);
			if (text != null) { return String.format((String) text, args); }
		}
		return key;
	}

	private static Map<?, ?> load(String namespace) {
		InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
		return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
	}
}
