#!/bin/bash
# Gathers the libraries' classes into target/classes, fixes the AARs' resources for Debian's aapt
# (v1, linked against framework-res.apk of API 29), links them with the app's resources into
# target/app.ap_ with R classes for the app and every library, and writes Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
ROOT=$(cd .. && pwd)
T=$ROOT/libs/target
rm -rf "$T/gen"
mkdir -p "$T/unpacked" "$T/gen" "$T/classes" "$T/services"

take_jar() {  # unpack a jar's classes, keeping every jar's META-INF/services entries
  unzip -qq -o "$1" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/services/*' 2>/dev/null || [ $? -eq 11 ]
  local s
  for s in $(unzip -Z1 "$1" 'META-INF/services/*' 2>/dev/null | grep -v '/$' || true); do
    unzip -p "$1" "$s" >> "$T/services/$(basename "$s")"; echo >> "$T/services/$(basename "$s")"
  done
}

if [ ! -f "$T/unpacked.done" ]; then  # once per clean build: the libraries do not change
  for aar in "$T"/aars/*.aar; do
    d=$T/unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then take_jar "$j"; fi; done
  done
  for j in "$T"/jars/*.jar; do take_jar "$j"; done
  mkdir -p "$T/classes/META-INF/services"
  cp "$T"/services/* "$T/classes/META-INF/services/"
  touch "$T/unpacked.done"
fi
packages=()
for m in "$T"/unpacked/*/AndroidManifest.xml; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  if [ -n "$p" ]; then packages+=("$p"); fi
done

# The six fixes aapt v1 needs on the libraries' resources (never on the app's own).
res_args=()
for d in "$T"/unpacked/*/; do
  [ -d "$d/res" ] || continue
  find "$d/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9].*' -exec rm -rf {} +
  find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="dimension" name="(android:translation[XYZ])"\s*/>#<attr name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' {} +
  find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$d/res")
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.example.cityguard | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/gen" --extra-packages "$extra" -F "$T/app.ap_"
find "$T/gen" -name '*.java' > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/r-sources.txt"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.example.cityguard
PROPS
