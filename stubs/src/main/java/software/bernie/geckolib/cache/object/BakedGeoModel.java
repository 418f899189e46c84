// Stand-in for GeckoLib 4: BakedGeoModel, the bone tree read from a Bedrock geo file.
package software.bernie.geckolib.cache.object;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class BakedGeoModel {
	private final List<GeoBone> topLevelBones = new ArrayList<>();
	private final Map<String, GeoBone> bones = new LinkedHashMap<>();

	// Bakes "minecraft:geometry"[0].bones: name, parent, pivot, rotation (degrees), scale, hidden.
	public BakedGeoModel(InputStream in) {
		// Only the first geometry's bones are read and their cubes are skipped, where GeckoLib
		// bakes each bone's cubes too.
		JsonObject geo = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
				.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
		Map<String, JsonObject> pending = new LinkedHashMap<>();
		for (JsonElement e : geo.getAsJsonArray("bones"))
			pending.put(e.getAsJsonObject().get("name").getAsString(), e.getAsJsonObject());
		for (String name : pending.keySet())
			bake(name, pending);
	}

	private GeoBone bake(String name, Map<String, JsonObject> all) {
		GeoBone bone = bones.get(name);
		if (bone != null)
			return bone;
		JsonObject j = all.get(name);
		if (j == null)
			throw new IllegalStateException("geo bone parent not found: " + name);
		GeoBone parent = j.has("parent") ? bake(j.get("parent").getAsString(), all) : null;
		float[] rot = vec(j, "rotation", 0);
		for (int i = 0; i < 3; i++)
			rot[i] = (float) Math.toRadians(rot[i]);
		bone = new GeoBone(parent, name, vec(j, "pivot", 0), rot, vec(j, "scale", 1),
				j.has("hidden") && j.get("hidden").getAsBoolean());
		bones.put(name, bone);
		if (parent == null)
			topLevelBones.add(bone);
		return bone;
	}

	private static float[] vec(JsonObject j, String key, float dflt) {
		float[] v = { dflt, dflt, dflt };
		JsonArray a = j.has(key) ? j.getAsJsonArray(key) : null;
		for (int i = 0; a != null && i < 3; i++)
			v[i] = a.get(i).getAsFloat();
		return v;
	}

	public List<GeoBone> topLevelBones() {
		return topLevelBones;
	}

	public Optional<GeoBone> getBone(String name) {
		return Optional.ofNullable(bones.get(name));
	}

	public Map<String, GeoBone> bones() {
		return bones;
	}
}
