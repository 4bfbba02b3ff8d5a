package net.milenix.avif.libloader;

import java.lang.foreign.Arena;
import java.lang.foreign.SymbolLookup;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Finds and loads a native library for the FFM bindings.
 */
public final class LibLoader {

    private LibLoader() {
    }

    /**
     * Loads the platform's library for {@code name} ({@code System.mapLibraryName}, so "avif"
     * becomes libavif.so on Linux): the first copy found in a folder of {@code java.library.path},
     * else whatever the system's own loader finds under that file name.
     *
     * @param name   the library name without prefix or suffix
     * @param caller the class the library is loaded for, named in the error
     * @param arena  the arena that keeps the library loaded
     * @return the lookup of the library's symbols
     * @throws IllegalArgumentException if the library can be found nowhere
     */
    public static SymbolLookup loadLibrary(String name, Class<?> caller, Arena arena) {
        String fileName = System.mapLibraryName(name);
        String paths = System.getProperty("java.library.path", "");
        for (String dir : paths.split(java.io.File.pathSeparator)) {
            Path candidate = dir.isEmpty() ? null : Path.of(dir, fileName);
            if (candidate != null && Files.isRegularFile(candidate)) {
                return SymbolLookup.libraryLookup(candidate, arena);
            }
        }
        try {
            return SymbolLookup.libraryLookup(fileName, arena);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Native library " + fileName + " for "
                    + caller.getName() + " not found in java.library.path or by the system", e);
        }
    }
}
