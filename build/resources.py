"""Unpacks the AARs that Maven copied to target/aar and compiles all resources with Debian's aapt.

Maven puts no AAR on a class path, so each AAR's classes.jar and libs/*.jar are unpacked into
target/classes. Their resources, made by aapt2, get the three rewrites that aapt 1 needs, then one
aapt run gives every library its R class (target/generated-sources/r) and the resource apk that
Robolectric reads (target/resources.ap_). The app's own R is the committed R.java: res/values/public.xml
pins its ids, and aapt's copy of it is left out.
"""
import glob
import os
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
APP_PACKAGE = "com.draverio.applock"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def rewrite_values(path):
    """<id name> to <item type="id">, no format on android: attrs, no attr twice in a styleable."""
    tree = ET.parse(path)
    changed = False
    for element in tree.getroot():
        if element.tag == "id":
            element.tag = "item"
            element.set("type", "id")
            changed = True
        elif element.tag == "declare-styleable":
            seen = set()
            for attr in list(element):
                name = attr.get("name", "")
                if name in seen:
                    element.remove(attr)
                    changed = True
                    continue
                seen.add(name)
                if name.startswith("android:") and "format" in attr.attrib:
                    del attr.attrib["format"]
                    changed = True
    if changed:
        tree.write(path, encoding="utf-8", xml_declaration=True)


def unpack(aar, res_dirs, packages):
    name = os.path.basename(aar)[:-len(".aar")]
    out = os.path.join(TARGET, "aar-res", name)
    with zipfile.ZipFile(aar) as archive:
        archive.extractall(out)
    jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as archive:
                archive.extractall(os.path.join(TARGET, "classes"))
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        for values in glob.glob(os.path.join(res, "values*", "*.xml")):
            rewrite_values(values)
        res_dirs.append(res)
    manifest = os.path.join(out, "AndroidManifest.xml")
    if os.path.exists(manifest):
        package = ET.parse(manifest).getroot().get("package")
        if package and package not in packages:
            packages.append(package)


def main():
    shutil.rmtree(os.path.join(TARGET, "aar-res"), ignore_errors=True)
    generated = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    os.makedirs(os.path.join(TARGET, "classes"), exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar", "*.aar"))):
        unpack(aar, res_dirs, packages)

    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    # The framework is SDK 29's, which has no specialUse service type: aapt gets a copy without it,
    # Robolectric reads the manifest itself.
    with open(manifest) as source:
        text = source.read().replace('android:foregroundServiceType="specialUse"', "")
    aapt_manifest = os.path.join(TARGET, "AndroidManifest.xml")
    with open(aapt_manifest, "w") as copy:
        copy.write(text)
    apk = os.path.join(TARGET, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", aapt_manifest, "-I", FRAMEWORK,
               "-S", os.path.join(ROOT, "src", "main", "res")]
    for res in res_dirs:
        command += ["-S", res]
    command += ["--custom-package", APP_PACKAGE, "--extra-packages", ":".join(packages),
                "-J", generated, "-F", apk]
    subprocess.run(command, check=True)
    # The committed R.java is the app's R.
    os.remove(os.path.join(generated, *APP_PACKAGE.split("."), "R.java"))

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                  % (manifest, apk, APP_PACKAGE))


if __name__ == "__main__":
    sys.exit(main())
