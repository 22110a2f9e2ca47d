// Stand-in for Forge's mod launcher.
package cpw.mods.modlauncher;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	private static final ClassLoader PARENT = Launcher.class.getClassLoader();
	private static final Map<IPropertyKey, Object> properties = new HashMap<>();
	private static IMixinTransformer transformer;
	private static ClassLoader game;

	record Key(String name) implements IPropertyKey { }

	/**
	 * Modlauncher's main starts a Forge launch. This one only boots Mixin once and then evaluates
	 * the JavaScript file args[0] with Nashorn, resolving classes through the game loader.
	 */
	public static void main(String[] args) throws Exception {
		boot();
		new NashornScriptEngineFactory().getScriptEngine(game).eval(new FileReader(args[0]));
	}

	/**
	 * This is not a modlauncher entry point. It calls a public static no-argument method on a copy
	 * of type loaded by the game loader, and it rethrows the method's own exception unwrapped.
	 */
	public static void run(Class<?> type, String method) throws Throwable {
		boot();
		try {
			Class.forName(type.getName(), true, game).getMethod(method).invoke(null);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	private static synchronized void boot() throws ReflectiveOperationException {
		if (game != null) {
			return;
		}
		MixinBootstrap.init();
		Mixins.addConfiguration("cnpchostility.mixins.json");
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		game = new ClassLoader(PARENT) {
			@Override
			protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (name.matches("(java|jdk|org|cpw)\\..*")) {
					return super.loadClass(name, resolve);
				}
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null) {
					byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
					loaded = defineClass(name, bytes, 0, bytes.length);
				}
				return loaded;
			}
		};
	}

	private static byte[] bytes(String name) throws ClassNotFoundException {
		try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
			return Objects.requireNonNull(in).readAllBytes();
		} catch (IOException | NullPointerException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	public String getName() { return "Launcher"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return null; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
	public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

	public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException {
		ClassNode node = new ClassNode();
		new ClassReader(bytes(name)).accept(node, readerFlags);
		return node;
	}

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.get(key), defaultValue); }
}
