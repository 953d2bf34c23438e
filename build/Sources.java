// Build helper run by Maven (exec-maven-plugin, phase generate-sources) as a JDK single-file program:
//   java build/Sources.java <src/main/java> <target/build-src> <build/excluded>
// Copies the source tree into the folder that kotlinc and javac compile, less the files and folders that the
// lists build/excluded/*.txt name (one path relative to src/main/java a line, a folder ending in '/'; '#' starts
// a comment).
// The copy is made anew on every build, so a path taken off the list is compiled at once.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class Sources {
    public static void main(String[] args) throws IOException {
        Path from = Paths.get(args[0]), to = Paths.get(args[1]);
        List<String> excluded = new ArrayList<>();
        for (Path list : listFiles(Paths.get(args[2]))) for (String line : Files.readAllLines(list)) {
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) excluded.add(line);
        }
        if (Files.exists(to)) {
            try (var walk = Files.walk(to)) {
                for (Path p : walk.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
            }
        }
        int copied = 0, left = 0;
        try (var walk = Files.walk(from)) {
            for (Path p : walk.filter(Files::isRegularFile).toList()) {
                String rel = from.relativize(p).toString().replace('\\', '/');
                if (excluded.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e))) {
                    left++;
                    continue;
                }
                Path out = to.resolve(rel);
                Files.createDirectories(out.getParent());
                Files.copy(p, out, StandardCopyOption.COPY_ATTRIBUTES);
                copied++;
            }
        }
        System.out.println("[Sources] " + copied + " files to compile, " + left + " left out (build/excluded)");
    }

    static List<Path> listFiles(Path dir) throws IOException {
        try (var list = Files.list(dir)) {
            return list.filter(p -> p.toString().endsWith(".txt")).sorted().toList();
        }
    }
}
