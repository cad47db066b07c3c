/*
 * Checks three FileUtils operations on one small tree in a temporary folder. copyDirectory must
 * copy nested files. createJarArchive must pack the copy with entry names relative to its root and
 * add a manifest. deleteDirectory must remove the tree and return true.
 */
package net.sydalin.tf.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void copiesArchivesAndDeletesADirectoryTree() throws Exception {
		File source = tmp.newFolder("source");
		new File(source, "schemas").mkdirs();
		Files.writeString(new File(source, "process.wsdl").toPath(), "<definitions/>");
		Files.writeString(new File(source, "schemas/types.xsd").toPath(), "<schema/>");
		File copy = new File(tmp.getRoot(), "copy");

		FileUtils.copyDirectory(source.getPath(), copy.getPath());
		assertEquals("<schema/>", Files.readString(new File(copy, "schemas/types.xsd").toPath()));

		File archive = new File(tmp.getRoot(), "package.zip");
		FileUtils.createJarArchive(archive.getPath(), copy.getPath());
		List<String> entries = new ArrayList<String>();
		try (JarFile jar = new JarFile(archive)) {
			for (JarEntry entry : Collections.list(jar.entries())) {
				entries.add(entry.getName());
			}
		}
		// Entries are sorted before comparing because the archive's order is not fixed. The
		// expected list has no directory entries, so the archive may hold only the manifest and
		// the two files.
		Collections.sort(entries);
		assertEquals(List.of("META-INF/MANIFEST.MF", "process.wsdl", "schemas/types.xsd"), entries);

		assertTrue(FileUtils.deleteDirectory(copy));
		assertFalse(copy.exists());
	}
}
