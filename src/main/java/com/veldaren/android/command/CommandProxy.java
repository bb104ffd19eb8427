/*
 * Intercepts each proxied call and looks up the same method on the target. When that method
 * carries ANNCommand, the first argument is replaced with a value Transformer decodes from an
 * SEREncodable before the target is invoked.
 */
package com.veldaren.android.command;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.ralreren.common.annotation.ANNCommand;
import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.Transformer;

public class CommandProxy implements InvocationHandler {
	private static final String CHARSET = "utf-8";
	private Object target;

	public CommandProxy(Object target) {
		this.target = target;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		Method m = target.getClass().getMethod(method.getName(), method.getParameterTypes());
		// The annotation is read from the target's own method, since the interface method does not
		// carry it.
		ANNCommand ann = m.getAnnotation(ANNCommand.class);
		if (ann != null && args.length > 0) {
			args[0] = getData(ann, args[0]);
		}
		return method.invoke(target, args);
	}

	private Object getData(ANNCommand ann, Object arg) throws IOException {
		Object o = null;
		Class<?>[] types = ann.value();
		// If the annotation lists no types, the argument becomes null.
		if (types != null && types.length > 0) {
			// A String first type decodes bytes as UTF-8, and a String second type turns a list of
			// byte arrays into a list of Strings. Any other combination is decoded by Transformer
			// using all the annotated types.
			if (types[0].equals(String.class)) {
				byte[] bytes = (byte[]) Transformer.decode((SEREncodable) arg);
				o = new String(bytes, CHARSET);
			} else if (types.length > 1 && types[1].equals(String.class)) {
				List<byte[]> byteList = (List<byte[]>) Transformer.decode(
					(SEREncodable) arg, List.class, byte[].class);
				List<String> req = new ArrayList<String>(byteList.size());
				for (byte[] b : byteList) {
					String s = new String(b, CHARSET);
					req.add(s);
				}
				o = req;
			} else {
				o = Transformer.decode((SEREncodable) arg, types);
			}
		}
		return o;
	}
}
