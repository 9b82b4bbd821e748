/*
 * Stand-in for Fresco's native library (libimagepipeline), which is built for Android and cannot
 * load on a JVM: a Robolectric shadow of com.facebook.imagepipeline.memory.NativeMemoryChunk that
 * keeps the "native" memory in Java byte arrays. Each allocation gets its own address range, so an
 * address plus an offset finds its block. Registered in src/test/resources/robolectric.properties.
 */
package com.draverio.applock.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.TreeMap;

@Implements(className = "com.facebook.imagepipeline.memory.NativeMemoryChunk", isInAndroidSdk = false)
public class ShadowNativeMemoryChunk {
    private static final TreeMap<Long, byte[]> blocks = new TreeMap<>();
    private static long nextAddress = 0x1000;

    /** Skips loading libimagepipeline. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = nextAddress;
        nextAddress += size + 1;
        blocks.put(address, new byte[size]);
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        blocks.remove(address);
    }

    @Implementation
    protected static void nativeCopyToByteArray(long address, byte[] target, int targetOffset, int count) {
        Map.Entry<Long, byte[]> block = block(address);
        System.arraycopy(block.getValue(), (int) (address - block.getKey()), target, targetOffset, count);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long address, byte[] source, int sourceOffset, int count) {
        Map.Entry<Long, byte[]> block = block(address);
        System.arraycopy(source, sourceOffset, block.getValue(), (int) (address - block.getKey()), count);
    }

    @Implementation
    protected static void nativeMemcpy(long targetAddress, long sourceAddress, int count) {
        Map.Entry<Long, byte[]> target = block(targetAddress);
        Map.Entry<Long, byte[]> source = block(sourceAddress);
        System.arraycopy(source.getValue(), (int) (sourceAddress - source.getKey()),
                target.getValue(), (int) (targetAddress - target.getKey()), count);
    }

    @Implementation
    protected static byte nativeReadByte(long address) {
        Map.Entry<Long, byte[]> block = block(address);
        return block.getValue()[(int) (address - block.getKey())];
    }

    private static synchronized Map.Entry<Long, byte[]> block(long address) {
        return blocks.floorEntry(address);
    }
}
