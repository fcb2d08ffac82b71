#!/usr/bin/env bash
# Unpacks the AARs into target/classes (jetifying the two pre-AndroidX ones), builds R for the app and
# every AAR package with Debian's aapt, and writes the config Robolectric reads.
# $1: the tool jars' classpath (jetifier).
set -euo pipefail
tools="$1"
t="$PWD/target"
# Up to date when nothing it reads changed since the last run.
[ -f "$t/resources.ap_" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$t/aars" -newer "$t/resources.ap_" -print -quit)" ] && exit 0
rm -rf "$t/aar"
mkdir -p "$t/aar" "$t/classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  case "$name" in
    floatingsearchview-*|viewpropertyobjectanimator-*)
      java -cp "$tools" build/Jetify.java "$aar" "$t/aar/$name-jetified.aar"
      aar="$t/aar/$name-jetified.aar" ;;
  esac
  unzip -qo "$aar" -d "$t/aar/$name"
  [ ! -f "$t/aar/$name/classes.jar" ] || unzip -qo "$t/aar/$name/classes.jar" -d "$t/classes"
  if [ -n "$(ls -A "$t/aar/$name/res" 2>/dev/null)" ]; then
    res+=(-S "$t/aar/$name/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$t/aar/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
cat > "$t/classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=pro.prisatra.moviex
CONF
