// Stand-in host: one rendered client frame, as the example's `frame` line and the tests read it.
package standin;

import java.util.List;
import java.util.Map;

// render: texture id -> vertices drawn (a GeckoLib bone 1, a model part cube 24), held item and block entities;
// bones: names of the held item's bones that drew, in walk order, each once.
public record Frame(float pitch, float yaw, float roll, double fov, double handFov, List<String> hud, Map<String, Integer> render,
		List<String> bones) {
}
