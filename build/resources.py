#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs Maven copied to target/aars, puts their
classes on the class path (target/classes), rewrites a copy of their resources so that
Debian's aapt (API 29 framework) takes them, runs aapt for the app's R and resource APK,
writes each library's R from its R.txt, and the properties Robolectric reads."""
import fcntl, glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID = 'http://schemas.android.com/apk/res/android'
AAPT = 'http://schemas.android.com/aapt'
for p, u in (('android', ANDROID), ('app', 'http://schemas.android.com/apk/res-auto'),
             ('aapt', AAPT), ('tools', 'http://schemas.android.com/tools')):
    ET.register_namespace(p, u)
A = '{%s}' % ANDROID


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x0101[0-9a-f]+ android:attr/(\w+)', out))


def unpack():
    # A stand-in in stubs/sdk wins over a served class of the same name.
    stubbed = set()
    for dp, _, fs in os.walk(os.path.join(ROOT, 'stubs', 'sdk')):
        for f in fs:
            if f.endswith('.java'):
                stubbed.add(os.path.relpath(os.path.join(dp, f[:-5]), os.path.join(ROOT, 'stubs', 'sdk')))
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(T, 'aar', name)
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith('.class') and not n.endswith('module-info.class') and not n.startswith('META-INF/') \
                                and n[:-6].split('$')[0] not in stubbed:
                            z.extract(n, os.path.join(T, 'classes'))
        m = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()
        pkg = re.search(r'package="([^"]+)"', m).group(1)
        libs.append((name, d, pkg))
    return libs


def too_new(folder):
    v = re.search(r'-v(\d+)', folder)
    return v and int(v.group(1)) > 29


def rewrite(libs, fw):
    macros = {}
    for _, d, _ in libs:
        for f in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
    dirs = []
    for name, d, _ in libs:
        src = os.path.join(d, 'res')
        if not os.path.isdir(src) or not os.listdir(src):
            continue
        dst = os.path.join(T, 'aar-res', name)
        shutil.rmtree(dst, ignore_errors=True)
        for folder in os.listdir(src):
            if too_new(folder):
                continue
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            for fn in os.listdir(os.path.join(src, folder)):
                s, t = os.path.join(src, folder, fn), os.path.join(dst, folder, fn)
                if not fn.endswith('.xml'):
                    shutil.copy(s, t)
                    continue
                text = open(s, encoding='utf-8').read()
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                tree = ET.ElementTree(ET.fromstring(text))
                if folder.startswith('values'):
                    fix_values(tree.getroot(), fw)
                else:
                    fix_file(tree.getroot(), fw, dst, folder, fn[:-4])
                tree.write(t, encoding='utf-8', xml_declaration=True)
        dirs.append(dst)
    return dirs


def fix_values(root, fw):
    for el in list(root):
        if el.tag == 'macro':
            root.remove(el)
        elif el.tag == 'id':
            el.tag = 'item'
            el.set('type', 'id')
        elif el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
            el.tag = 'item'
            el.set('type', 'dimen')
            el.set('format', 'fraction')
        elif el.tag == 'declare-styleable':
            seen = set()
            for a in list(el):
                n = a.get('name', '')
                if n in seen:
                    el.remove(a)
                    continue
                seen.add(n)
                if n.startswith('android:'):
                    if n[8:] in fw:
                        a.attrib.pop('format', None)
                        for c in list(a):
                            a.remove(c)
                    else:
                        el.remove(a)
        elif el.tag == 'style':
            for it in list(el):
                n = it.get('name', '')
                if n.startswith('android:') and n[8:] not in fw:
                    el.remove(it)


def fix_file(root, fw, dst, folder, base, counter=[0]):
    for el in list(root.iter()):
        for k in list(el.attrib):
            if k.startswith(A) and k[len(A):] not in fw:
                del el.attrib[k]
            elif el.attrib[k].startswith('@id/'):
                el.attrib[k] = '@+id/' + el.attrib[k][4:]
        for c in list(el):
            if c.tag == '{%s}attr' % AAPT:
                counter[0] += 1
                res = '%s__inline_%d' % (base, counter[0])
                inner = list(c)[0]
                os.makedirs(os.path.join(dst, 'drawable'), exist_ok=True)
                ET.ElementTree(inner).write(os.path.join(dst, 'drawable', res + '.xml'), encoding='utf-8', xml_declaration=True)
                n = c.get('name')
                key = A + n[8:] if n.startswith('android:') else n
                el.set(key, '@drawable/' + res)
                el.remove(c)


def symbols(path):
    out = {}
    for line in open(path, encoding='utf-8'):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def write_r(pkg, syms, app, gen):
    lines = ['package %s;' % pkg, '', 'public final class R {']
    by_type = {}
    for (typ, name), (jt, val) in syms.items():
        got = app.get((typ, name))
        if got is None and typ == 'styleable' and '_android_' in name:
            got = app.get((typ, name.replace('_android_', '_')))
        if got is None:
            continue
        by_type.setdefault(typ, []).append('    public static %s %s = %s;' % (got[0], name, got[1]))
    for typ, fields in sorted(by_type.items()):
        lines.append('  public static final class %s {' % typ)
        lines += ['  ' + f for f in sorted(fields)]
        lines.append('  }')
    lines.append('}')
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def main():
    # One regeneration at a time per checkout (build/check.sh may run beside Maven).
    lock = open(os.path.join(T, '.resources.lock'), 'w')
    fcntl.flock(lock, fcntl.LOCK_EX)
    stamp = os.path.join(T, 'resources.ap_')
    inputs = [os.path.join(ROOT, 'pom.xml'), os.path.join(ROOT, 'src/main/AndroidManifest.xml'), __file__]
    for top in ('src/main/res', 'src/main/assets'):
        for dp, _, fs in os.walk(os.path.join(ROOT, top)):
            inputs += [os.path.join(dp, f) for f in fs]
    if os.path.exists(stamp) and all(os.path.getmtime(f) < os.path.getmtime(stamp) for f in inputs if os.path.exists(f)):
        return
    fw = framework_attrs()
    libs = unpack()
    dirs = rewrite(libs, fw)
    gen = os.path.join(T, 'generated-sources', 'r')
    rdir = os.path.join(T, 'r-app')
    shutil.rmtree(gen, ignore_errors=True)
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-S', os.path.join(ROOT, 'src/main/res')]
    for d in dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    cmd += ['-I', FRAMEWORK, '-J', rdir, '--output-text-symbols', rdir, '-m',
            '--min-sdk-version', '21', '--target-sdk-version', '34', '-F', stamp + '.tmp']
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit(r.returncode)
    os.replace(stamp + '.tmp', stamp)
    shutil.copytree(rdir, gen, ignore=shutil.ignore_patterns('R.txt'))
    app = symbols(os.path.join(rdir, 'R.txt'))
    for _, d, pkg in libs:
        rt = os.path.join(d, 'R.txt')
        if pkg != 'com.zalvalin.petpanion' and os.path.exists(rt) and os.path.getsize(rt):
            write_r(pkg, symbols(rt), app, gen)
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.zalvalin.petpanion\n'
        % (os.path.join(ROOT, 'src/main/AndroidManifest.xml'), stamp))


os.makedirs(T, exist_ok=True)
main()
