#!/usr/bin/env bash
# Run by Maven before compiling: puts the classes of each AAR that Maven copied into target/aar on the
# class path, compiles their R classes and links the app's resource APK with Debian's aapt, which
# Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
res=(-S src/main/res)
packages=()
mkdir -p "$target/classes" "$target/gen" "$target/test-classes/com/android/tools"
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}
  rm -rf "$aar" && unzip -q "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
  [ -d "$aar/res" ] || continue
  # Debian's aapt takes <item type="id" name="…"/>, not the <id name="…"/> shorthand.
  grep -rlZ '<id name=' "$aar/res" | xargs -0r sed -i 's/<id name=/<item type="id" name=/g' || true
  res+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml")")
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_" \
  -m -J "$target/gen" --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's own R is the one in src/main/java.
rm -rf "$target/gen/jp"
javac -nowarn -d "$target/classes" $(find "$target/gen" -name R.java)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=jp.eldeza.apli.nengouconversiontable
PROPERTIES
