#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes), compiles the app's resources with theirs through Debian's aapt into R and a
# resource APK, and writes the file through which Robolectric finds them.
set -euo pipefail
cd "$1"
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=()
pkgs=()
for a in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$a" .aar)"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
    done
    rm -rf "$T/classes/META-INF"
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# AARs that only the tests use (Robolectric's): their classes go on the test class path.
for a in "$T"/test-aars/*.aar; do
    if [ ! -f "$T/aars/$(basename "$a")" ]; then
        unzip -qo "$a" classes.jar -d "$T/aar/test"
        unzip -qo "$T/aar/test/classes.jar" -d "$T/test-classes"
    fi
done
rm -rf "$T/test-classes/META-INF"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.torterex.enterprise\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" \
    > "$T/test-classes/com/android/tools/test_config.properties"
