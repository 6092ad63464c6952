#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks each AAR that copy-dependencies left in target/aars,
# puts its classes (and its libs/*.jar) into target/classes, and runs aapt once over the app's resources
# and every AAR's (build/jetify.py points old support-library names in their classes at AndroidX),
# which writes R for the app and each AAR's package and the resource APK Robolectric reads.
set -euo pipefail
framework=$1
t=target; out=$t/aar; gen=$t/generated-sources/r
if [ ! -f "$out/.done" ] || [ pom.xml -nt "$out/.done" ] || [ ! -d "$t/classes/androidx" ]; then
  rm -rf "$out"; mkdir -p "$out" "$t/classes"
  for aar in "$t"/aars/*.aar; do
    d=$out/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
    done
  done
  python3 build/jetify.py "$t/classes"
  touch "$out/.done"
fi
python3 build/jetify.py "$t/arouter-compiler"
res=(); pkgs=()
for d in "$out"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$gen" -F "$t/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.nordetra.filecloud
PROPS
