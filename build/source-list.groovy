// Main source set = every .kt/.java under src/main/java except the files named in build/excluded-sources.txt
// (one path per line, relative to src/main/java, '#' comments). Sets two project properties that the pom uses:
//   kotlin.main.sources  comma-separated absolute paths (files + the generated R dir) -> kotlin-maven-plugin <sourceDirs>
//   java.main.excludes   comma-separated patterns relative to each source root         -> maven-compiler-plugin <excludes>
// Both plugins get the real file paths, so their error messages point at src/main/java/... as usual.
import groovy.io.FileType

def prop = { String n, String dflt -> binding.hasVariable(n) && binding.getVariable(n) ? binding.getVariable(n).toString() : dflt }
def root = new File(prop('sourceRoot', "${project.basedir}/src/main/java")).canonicalFile
def listFile = new File(prop('excludedSources', "${project.basedir}/build/excluded-sources.txt"))
def excluded = new LinkedHashSet<String>()
if (listFile.exists()) listFile.readLines('UTF-8').each { line ->
    def p = line.replaceAll(/#.*/, '').trim().replace('\\', '/').replaceAll(/^\.\//, '')
    if (p) excluded << p
}
excluded.findAll { !new File(root, it).exists() }.each { log.warn("source-list: ${listFile.name} names ${it}, which does not exist under ${root}") }
def files = []
root.eachFileRecurse(FileType.FILES) { f ->
    if (!(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
    def rel = root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (!excluded.contains(rel)) files << f.path
}
// stand-ins for libraries that no registry serves (stubs/libs, see README) compile with the main sources
def stubRoot = new File(project.basedir, 'stubs/libs')
if (stubRoot.exists()) stubRoot.eachFileRecurse(FileType.FILES) { f -> if (f.name.endsWith('.kt') || f.name.endsWith('.java')) files << f.path }
files.sort()
// kotlin-maven-plugin compiles <sourceDirs> PLUS every project compile source root, so src/main/java itself must
// leave the project's roots (javac gets it back through maven-compiler-plugin's explicit <compileSourceRoots>)
if (prop('dropSourceRoot', 'true') == 'true') project.compileSourceRoots.removeIf { new File(it).canonicalFile == root }
def extraDirs = prop('extraSourceDirs', "${project.build.directory}/generated-sources/r").split(/[\s,]+/).findAll { it }
// Maven reads '$$' in the interpolated value as an escaped '$', so Moxy's X$$State.kt paths go in doubled
project.properties.setProperty('kotlin.main.sources', (files + extraDirs).collect { it.replace('$', '$$') }.join(','))
// maven-compiler-plugin needs at least one pattern; this one matches nothing
// '$' (Moxy's generated names) would be taken by Maven's interpolation: match it with '?'
project.properties.setProperty('java.main.excludes', excluded ? excluded.collect { it.replace('$', '?') }.join(',') : '**/*.no-exclusions')
new File(project.build.directory, 'main-sources.txt').text = files.join('\n') + '\n'
log.info("source-list: ${files.size()} source files, ${excluded.size()} excluded by ${listFile.name}")
