// Build step (generate-sources): Maven puts no AAR on a class path, and Debian's aapt makes R.
// 1. Each resolved AAR is unpacked under target/aar/; its classes.jar stands for it on the class path.
// 2. Its res/ is rewritten where aapt(1) with the API 29 framework rejects newer resource syntax.
// 3. aapt makes R for the app and for every library package, and the .ap_ Robolectric reads.
import java.util.zip.ZipFile

def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def libs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}_${a.version}")
    if (!new File(dir, 'classes.jar').exists()) {
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (e.directory) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
        if (!new File(dir, 'classes.jar').exists()) { // an AAR without classes
            new java.util.zip.ZipOutputStream(new File(dir, 'classes.jar').newOutputStream()).close()
        }
        rewriteRes(new File(dir, 'res'))
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler.addedToClasspath = true
    libs << dir
}

def rewriteRes(File res) {
    if (!res.directory) return
    res.listFiles().findAll { it.name =~ /-v(\d+)/ && (it.name =~ /-v(\d+)/)[0][1].toInteger() >= 30 }.each { it.deleteDir() }
    def macros = [:]
    res.eachFileRecurse { f ->
        if (f.name.endsWith('.xml')) (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
    }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text, o = t
        t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
        t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] }
        t = t.replaceAll(/<attr name="android:lStar"\s*\/>/, '')
        t = t.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
        t = t.replaceAll(/<attr format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
        if (f.parentFile.name.startsWith('values')) {
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item type="dimen" name="$1" format="fraction">$2</item>')
        } else {
            t = t.replace('"@id/', '"@+id/')
        }
        if (t != o) f.text = t
    }
}

def rDir = new File(target, 'generated-sources/r')
def packages = []
def resArgs = ['-S', "${project.basedir}/src/main/res"]
libs.each { dir ->
    def rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) {
        packages << [(new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1], rtxt]
    }
    // The support library's resources are androidx's under the same names, and its attrs clash with them.
    if (new File(dir, 'res').directory && !dir.name.startsWith('com.android.support_')) resArgs += ['-S', new File(dir, 'res').path]
}
rDir.deleteDir()
rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', "${project.basedir}/src/main/AndroidManifest.xml", '-I', project.properties['framework.res'],
           '-J', rDir.path, '-F', new File(target, 'meltefen.ap_').path, '-A', "${project.basedir}/src/main/assets",
           '--extra-packages', 'com.lanridor.customerpulsesurvey'] + resArgs
def p = cmd.execute()
def err = new StringBuilder()
p.consumeProcessOutput(new StringBuilder(), err)
if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
// androidx.core reads ColorStateListItem_android_lStar on API 31+; aapt(1) can't declare it.
def appR = new File(rDir, 'com/meltefen/R.java')
def idx = (appR.text =~ /ColorStateListItem_lStar\s*=\s*(\d+);/)
if (idx.find()) appR.text = appR.text.replaceFirst(/(public static final int ColorStateListItem_lStar\s*=)/,
        "public static final int ColorStateListItem_android_lStar=${idx.group(1)};\n        \$1")
// Each library's R names its own symbols (R.txt) and takes their values from the app's R.
def known = [:].withDefault { [] as Set }
def type = null
appR.eachLine { l ->
    def c = l =~ /public static final class (\w+) \{/
    if (c.find()) type = c.group(1)
    def m = l =~ /public static final int(?:\[\])? (\w+)\s*=/
    if (m.find()) known[type] << m.group(1)
}
packages.each { pkg, rtxt ->
    def byType = [:].withDefault { [] }
    rtxt.eachLine { l ->
        def f = l.split(' ')
        if (f.size() >= 3 && f[2] in known[f[1]]) byType[f[1]] << "public static final ${f[0]} ${f[2]}=com.meltefen.R.${f[1]}.${f[2]};"
        else if (f.size() >= 3 && f[0] == 'int' && pkg.startsWith('android.support.')) byType[f[1]] << "public static final int ${f[2]}=0;" // dropped by androidx: no resource
    }
    if (pkg == 'androidx.core') byType['styleable'] << 'public static final int ColorStateListItem_android_lStar=com.meltefen.R.styleable.ColorStateListItem_android_lStar;'
    def out = new File(rDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = "package ${pkg};\npublic final class R {\n" + byType.collect { t, lines ->
        "public static final class ${t} {\n" + lines.unique().join('\n') + '\n}\n' }.join('') + '}\n'
}
// One hosts file per test fork, so that each fork's backend stand-in has its own loopback address
// (-Dbackend.net=K moves them to 127.K.*.*, for a second checkout that tests at the same time).
def hosts = new File(project.basedir, 'stubs/backend/hosts').text
def net = System.getProperty('backend.net', '0')
(1..3).each { n -> new File(target, "hosts-${n}").text = hosts.replaceAll(/127\.0\.0\.(\d+)/, "127.${net}.\$1.${n}") }
