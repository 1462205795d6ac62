#!/usr/bin/env python3
"""Android build step, run by Maven (exec-maven-plugin) in generate-sources.

1. Unpacks each AAR that Maven copied to target/android/aars: its classes into target/classes (test AARs into
   target/test-classes), its res/ into target/android/res/<name>, rewritten where aapt v1 can't read it.
2. Runs Debian's aapt on src/main/AndroidManifest.xml, src/main/res and the AARs' res: R classes for the app's and
   each AAR's package into target/android/src, the resource table into target/android/resources.ap_.
3. Links every source file of src/main/java and stubs/ into target/android/src, less those build/left-out.txt names.
4. Writes com/android/tools/test_config.properties for Robolectric's binary resources.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
OUT = os.path.join(TARGET, "android")
SRC = os.path.join(OUT, "src")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")
SOURCE_ROOTS = ["src/main/java", "stubs/java"]
# R packages the code imports besides the manifest's; the packages of checked-in R classes stay out
R_PACKAGES = ["com.lorlanex.android.platform", "com.lorlanex.android.account", "com.lorlanex.android.player",
              "com.lorlanex.android.liveplatform", "com.lorlanex.android.playercontroller", "com.zaltenex.edu",
              "com.velrono.data", "androidx.media"]
CHECKED_IN_R = {"com.lorlanex.android.apps.config", "io.agora.edu.rtc", "androidx.lifecycle.runtime",
                "androidx.lifecycle.viewmodel.savedstate"}


def fix_res(res_dir):
    """The three things in AAR resources that aapt v1 can't read (see README)."""
    for folder, _, files in os.walk(res_dir):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(folder, name)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"', r"\1", text)
            new = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)', r"\1\2", new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            if "/layout" in folder:
                new = re.sub(r'"@id/', '"@+id/', new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def unpack(aar_dir, classes_dir, packages, res_dirs):
    if not os.path.isdir(aar_dir):
        return
    os.makedirs(classes_dir, exist_ok=True)
    for aar in sorted(os.listdir(aar_dir)):
        name = aar[:-len(".aar")]
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            if "classes.jar" in z.namelist():
                with zipfile.ZipFile(z.open("classes.jar")) as jar:
                    for entry in jar.namelist():
                        if entry.endswith(".class"):
                            jar.extract(entry, classes_dir)
            res = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
            if res:
                dest = os.path.join(OUT, "res", name)
                for entry in res:
                    z.extract(entry, dest)
                fix_res(os.path.join(dest, "res"))
                res_dirs.append(os.path.join(dest, "res"))


def left_out():
    names = set()
    for line in open(os.path.join(ROOT, "build/left-out.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            names.add(line)
    return names


def link_sources():
    skip = left_out()
    for root in SOURCE_ROOTS:
        base = os.path.join(ROOT, root)
        for folder, _, files in os.walk(base):
            for name in files:
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, ROOT)
                if not name.endswith((".java", ".kt")) or rel in skip:
                    continue
                dest = os.path.join(SRC, root.replace("/", "_"), os.path.relpath(path, base))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(path, dest)


def main():
    # classes of files now left out must not linger: target/classes holds only the AARs' classes before compiling
    for folder in (SRC, os.path.join(OUT, "res"), os.path.join(TARGET, "classes"), os.path.join(TARGET, "kotlin-classes")):
        shutil.rmtree(folder, ignore_errors=True)
    os.makedirs(SRC)
    packages, res_dirs = [], []
    unpack(os.path.join(OUT, "aars"), os.path.join(TARGET, "classes"), packages, res_dirs)
    unpack(os.path.join(OUT, "test-aars"), os.path.join(TARGET, "test-classes"), [], [])
    extra = [p for p in dict.fromkeys(R_PACKAGES + packages) if p not in CHECKED_IN_R]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-S", APP_RES]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    cmd += ["-J", os.path.join(SRC, "r"), "--extra-packages", ":".join(extra),
            "-F", os.path.join(OUT, "resources.ap_")]
    os.makedirs(os.path.join(SRC, "r"))
    subprocess.run(cmd, check=True)
    link_sources()
    config = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    package = re.search(r'package="([^"]+)"', open(MANIFEST, encoding="utf-8").read()).group(1)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\nandroid_merged_assets={ASSETS}\n"
                f"android_resource_apk={os.path.join(OUT, 'resources.ap_')}\nandroid_custom_package={package}\n")


if __name__ == "__main__":
    sys.exit(main())
