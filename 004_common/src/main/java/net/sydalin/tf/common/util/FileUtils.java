package net.sydalin.tf.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.apache.log4j.Logger;

/**
 * Existing targets are overwritten: file copies truncate and the archive is deleted and recreated.
 */
public class FileUtils {
	private static Logger log = Logger.getLogger(FileUtils.class);

	public static void copyDirectory(String sourcePath, String targetPath)
			throws IOException {
		log.info("Coping directory " + sourcePath + " to " + targetPath);
		copyDirectoryRecursive(new File(sourcePath), new File(targetPath));
	}

	public static void copyDirectoryRecursive(File sourcePath, File targetPath)
			throws IOException {
		if (sourcePath.isDirectory()) {
			// mkdir creates only the last level, so the parent of the target must already exist.
			// An existing target directory is reused and its other files are kept.
			if (!targetPath.exists()) {
				targetPath.mkdir();
				log.debug("Created directory " + targetPath);
			}

			String[] files = sourcePath.list();
			for (String file : files) {
				File sourceFile = new File(sourcePath, file);
				File targetFile = new File(targetPath, file);
				copyDirectoryRecursive(sourceFile, targetFile);
			}

		} else {
			// A plain file given as the top-level source is copied straight to the target path.
			copyFile(sourcePath.getPath(), targetPath.getPath());
		}
	}

	public static void copyFile(String source, String target)
			throws IOException {
		try (InputStream in = new FileInputStream(source);
				OutputStream out = new FileOutputStream(target)) {
			byte[] buffer = new byte[1024];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		}
		log.debug("Copied file from " + source + " to " + target);
	}

	public static boolean deleteDirectory(File directory) {
		if (directory.exists()) {
			File[] files = directory.listFiles();
			for (File file : files) {
				if (file.isDirectory()) {
					deleteDirectory(file);
				} else {
					file.delete();
				}
			}
		} else {
			return true;
		}

		// The result tells only whether the top directory itself was removed; nested delete
		// results are not checked.
		return (directory.delete());
	}

	public static void createJarArchive(String archivePath,
			String directoryPath) throws IOException {
		log.info("creating jar archive " + archivePath + " from "
				+ directoryPath);
		// replace any existing archive with a new empty file
		File archive = new File(archivePath);
		archive.delete();
		// The delete result is ignored; if the file still exists, createNewFile returns false and
		// this throws.
		if (!archive.createNewFile()) {
			throw new IOException("Could not create archive : " + archivePath);
		}

		try (JarOutputStream archiveOS = new JarOutputStream(new FileOutputStream(
				archive), new Manifest())) {
			addDirectoryToJarArchive(archiveOS, directoryPath, directoryPath);
		}
	}

	private static void addDirectoryToJarArchive(JarOutputStream jos,
			String directoryPath, String omittedDirectoryPrefix)
			throws IOException {
		// Cuts everything up to the end of the first match of the prefix. With prefix "/tmp/out",
		// "/tmp/out/lib" gives "/lib" and the top directory gives "".
		String archivePath = directoryPath.substring(directoryPath
				.indexOf(omittedDirectoryPrefix)
				+ omittedDirectoryPrefix.length());
		log.debug("adding directory " + directoryPath + " archive as "
				+ archivePath);

		File directory = new File(directoryPath);
		// Only files become entries, so empty directories do not appear in the archive.
		for (String fileName : directory.list()) {
			File file = new File(directoryPath + File.separator + fileName);
			if (file.isDirectory()) {
				addDirectoryToJarArchive(jos, file.getPath(),
						omittedDirectoryPrefix);
			} else {
				writeFileToJarArchive(jos, file, archivePath + File.separator
						+ file.getName());
			}
		}
	}

	private static void writeFileToJarArchive(JarOutputStream jos, File file,
			String archiveFileName) throws IOException, FileNotFoundException {
		log.debug("adding file to jar archive : " + file.getPath());
		// jar entry names use slashes on every platform
		archiveFileName = archiveFileName.replace(File.separatorChar, '/');
		// Top-level files get "/name" from the empty archive path; the slash is dropped so entry
		// names stay relative.
		if (archiveFileName.startsWith("/")) {
			archiveFileName = archiveFileName.substring(1);
		}
		JarEntry jarEntry = new JarEntry(archiveFileName);
		// The entry stays open for the bytes below; the next putNextEntry or closing the stream
		// finishes it.
		jos.putNextEntry(jarEntry);

		try (FileInputStream in = new FileInputStream(file)) {
			int length;
			byte[] buffer = new byte[1024];
			while ((length = in.read(buffer)) != -1) {
				jos.write(buffer, 0, length);
			}
		}
	}
}
