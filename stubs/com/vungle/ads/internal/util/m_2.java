package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/** Stand-in for Vungle's FileUtility.ObjectInputStreamProvider. */
public interface m_2 {
    ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException;
}
