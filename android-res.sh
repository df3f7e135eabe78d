# Unpacks the AAR dependencies onto the class paths and builds R and the resource table with aapt.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
res=() pkgs=(com.cyletix.recyclerview)
for aar in "$T"/dependency/*/*.aar; do
  d="${aar%.aar}"
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  case "$aar" in "$T"/dependency/test/*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  mkdir -p "$out"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ -n "$(ls -A "$d"/res 2>/dev/null)" ] && res+=(-S "$d"/res)
  [ -s "$d"/R.txt ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)")
done
rm -rf "$T"/generated-sources/r && mkdir -p "$T"/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T"/generated-sources/r -F "$T"/resources.ap_
mkdir -p "$T"/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$PWD/$T/resources.ap_" "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)" \
  > "$T"/test-classes/com/android/tools/test_config.properties
