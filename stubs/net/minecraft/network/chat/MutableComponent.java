// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import com.google.gson.*;
import com.google.gson.reflect.*;

public class MutableComponent implements Component {
	private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
	private final String key;
	private final Object[] args;

	MutableComponent(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	@Override
	public String getString() {
		for (String namespace : key.split("\\.")) {
			String text = LANGUAGES.computeIfAbsent(namespace, MutableComponent::load).get(key);
			if (text != null) { return String.format(text, args); }
		}
		return key;
	}

	private static Map<String, String> load(String namespace) {
		InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
		if (in == null) { return Map.of(); }
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
